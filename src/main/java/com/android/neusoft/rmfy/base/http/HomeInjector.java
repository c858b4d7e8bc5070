/*
 * Injection entry points for the three home fragments; DaggerHomeComponent implements them, and
 * the fragment's declared type picks the overload.
 */
package com.android.neusoft.rmfy.base.http;

import com.android.neusoft.rmfy.ui.fragments.AgentHomeFragment;
import com.android.neusoft.rmfy.ui.fragments.MainHomeFragment;
import com.android.neusoft.rmfy.ui.fragments.MineHomeFragment;

public interface HomeInjector {
    void inject(MainHomeFragment fragment);

    void inject(AgentHomeFragment fragment);

    void inject(MineHomeFragment fragment);
}
