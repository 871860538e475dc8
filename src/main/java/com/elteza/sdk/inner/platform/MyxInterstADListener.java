/*
 * Declares a listener type with no methods, so implementing it requires nothing.
 */
package com.elteza.sdk.inner.platform;

public interface MyxInterstADListener {
}
