package com.mivenix.android.car.jtt808.base;

/**
 * The type codes 1 to 4 are tags, not byte sizes. The matching *_LENGTH constants give the sizes,
 * and TYPE_STRING_LENGTH is a fixed field width.
 */
public interface DataType
{
    /**
     * TYPE_BYTE 类型的定义值
     */
    int TYPE_BYTE = 1;

    /**
     * TYPE_WORD 类型的定义值
     */
    int TYPE_WORD = 2;

    /**
     * TYPE_DWORD 类型的定义值
     */
    int TYPE_DWORD = 3;

    /**
     * TYPE_STRING 类型的定义值
     */
    int TYPE_STRING = 4;

    /**
     * TYPE_BYTE 类型的字节长度
     */
    int TYPE_BYTE_LENGTH = 1;

    /**
     * TYPE_WORD 类型的字节长度
     */
    int TYPE_WORD_LENGTH = 2;

    /**
     * TYPE_DWORD 类型的字节长度
     */
    int TYPE_DWORD_LENGTH = 4;

    /**
     * TYPE_STRING 类型的字节长度
     */
    int TYPE_STRING_LENGTH = 10;
}
