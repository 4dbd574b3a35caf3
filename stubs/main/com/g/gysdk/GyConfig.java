package com.g.gysdk;

import android.content.Context;

/**
 * Stand-in for the one-tap login SDK's init configuration (com.g.gysdk, not served by any public
 * registry): the builder the app uses, holding the init callback.
 */
public class GyConfig {
    public final GyCallBack callBack;

    private GyConfig(Builder builder) {
        this.callBack = builder.callBack;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private GyCallBack callBack;

        public Builder callBack(GyCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public GyConfig build() {
            return new GyConfig(this);
        }
    }
}
