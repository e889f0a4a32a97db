/*
 * Checked exception, so any caller of a method declaring it, such as JTT808MessageDecoder.decode,
 * must catch or rethrow it.
 */
package com.mivenix.android.car.jtt808;

public class CheckCodeErrorException extends Exception
{
    public CheckCodeErrorException()
    {
        super("check code error");
    }

    public CheckCodeErrorException(String message)
    {
        super(message);
    }
}
