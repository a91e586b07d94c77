/*
 * Common type for every manager the factory returns; it adds nothing to IDestroyable.
 */
package com.sf.manager;

import com.sf.utils.IDestroyable;

public interface IManager extends IDestroyable {
}
