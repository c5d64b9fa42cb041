/*
 * Holds one final status string; toString renders it as Response{mStatus='…'} and prints null when
 * no status was given.
 */
package com.yandex.metrica.networktasks.api;

public class DefaultResponseParser$Response
{
    public final String mStatus;

    public DefaultResponseParser$Response(String status)
    {
        mStatus = status;
    }

    @Override
    public String toString()
    {
        return "Response{mStatus='" + mStatus + '\'' + '}';
    }
}
