/*
 * Declares no methods, so implementing it requires writing no code.
 */
package com.dravibex.fiverse.core.photoview;

public interface OnViewDragListener {
}
