// Stand-in for the maker's SDK callback interfaces.
package com.bafenyi.zh.bafenyilib;

import com.bafenyi.zh.bafenyilib.util.Enum;

public interface BFYMethodListener {
    interface GetActiveWindowResult {
        void onResult(Enum.ShowActiveWindowType type);
    }

    interface GetUpdateResult {
        void onResult(Enum.ShowUpdateType type);
    }
}
