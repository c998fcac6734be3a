// Stand-in for the Cashfree PG SDK's CFTheme (com.cashfree.pg core): checkout colours.
package com.cashfree.pg.core.api

class CFTheme private constructor() {
    class CFThemeBuilder {
        /**
         * Colours are ignored here; the SDK's theme applies them.
         */
        fun setNavigationBarBackgroundColor(color: String) = this
        fun setNavigationBarTextColor(color: String) = this
        fun setButtonBackgroundColor(color: String) = this
        fun setButtonTextColor(color: String) = this
        fun setPrimaryTextColor(color: String) = this
        fun setSecondaryTextColor(color: String) = this
        fun build() = CFTheme()
    }
}
