package sdk;

import common.ActivityListener;

/** The app's own listener, registered at start in FaXiaoZhuApp. */
public final class SdkActivityListener implements ActivityListener {
}
