/*
 * Empty marker type; JTT808Message stores any implementation as its body.
 */
package com.mivenix.android.car.jtt808.base;

public interface JTT808Body
{
}
