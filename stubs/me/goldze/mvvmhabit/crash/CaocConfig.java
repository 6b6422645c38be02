/*
 * Stand-in for me.goldze.mvvmhabit.crash.CaocConfig (MVVMHabit's copy of CustomActivityOnCrash),
 * which no registry reachable here serves. Written from AppApplication.initCrash: the Builder
 * collects the settings and apply() keeps them as the current config. No crash
 * screen is installed: Bugly owns the uncaught-exception handler in this app.
 */
package me.goldze.mvvmhabit.crash;

public final class CaocConfig {

    private static CaocConfig current = new CaocConfig();

    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    private int minTimeBetweenCrashesMs = 3000;
    private int errorDrawable;

    private CaocConfig() {
    }









    public static final class Builder {

        private final CaocConfig config = new CaocConfig();

        private Builder() {
        }

        /**
         * Each Builder here starts from fresh defaults. The library's create() starts from a copy
         * of the current config, so settings not named keep their earlier values there.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public void apply() {
            current = config;
        }
    }
}
