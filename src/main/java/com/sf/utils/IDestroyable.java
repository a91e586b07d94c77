/*
 * Contract for objects that release their resources when destroy is called.
 */
package com.sf.utils;

public interface IDestroyable {
    public void destroy();
}
