/*
 * Empty interface that declares no members, so implementing it adds no methods.
 */
package com.lanravik.sentinel.state;

public interface UiState {
}
