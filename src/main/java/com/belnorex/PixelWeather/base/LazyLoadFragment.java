/*
 * Calls fetchData each time the fragment becomes visible, but only after its view has been
 * created.
 */
package com.belnorex.PixelWeather.base;

public abstract class LazyLoadFragment extends BaseFragment {
    public abstract void fetchData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            fetchData();
        }
    }
}
