/*
 * Exposes the shared ApiService so other components can take it without knowing how it is built.
 */
package com.android.neusoft.rmfy.base.http;

import com.android.neusoft.rmfy.network.api.ApiService;

public interface ApiServiceProvider {
    ApiService apiService();
}
