/*
 * Unchecked exception, so callers need not declare it; the no-argument form supplies a fixed
 * default message.
 */
package com.mivenix.android.car.jtt808;

public class BodyTooLargeException extends RuntimeException
{
    public BodyTooLargeException()
    {
        super("body is too large");
    }

    public BodyTooLargeException(String message)
    {
        super(message);
    }
}
