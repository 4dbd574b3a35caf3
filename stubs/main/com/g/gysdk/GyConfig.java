package com.g.gysdk;

import android.content.Context;

/**
 * Stand-in for the one-tap login SDK's init configuration (com.g.gysdk, not served by any public
 * registry): the builder the app uses, holding the context and the init callback.
 */
public class GyConfig {
    public final Context context;
    public final GyCallBack callBack;

    private GyConfig(Builder builder) {
        this.context = builder.context;
        this.callBack = builder.callBack;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private GyCallBack callBack;

        Builder(Context context) {
            this.context = context;
        }

        public Builder callBack(GyCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public GyConfig build() {
            return new GyConfig(this);
        }
    }
}
