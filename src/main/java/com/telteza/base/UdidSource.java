/*
 * Identifier source: sync prepares it and reports whether UdidManager should use it.
 */
package com.telteza.base;

public interface UdidSource {
    boolean sync();

    String getMajorId();

    String getMinorId();

    String getUuid1();

    String getUuid2();

    String getUuid3();
}
