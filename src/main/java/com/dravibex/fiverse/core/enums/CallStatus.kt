/*
 * Pairs each call outcome with a short code and a display label, both fixed per entry through
 * abstract properties.
 */
package com.dravibex.fiverse.core.enums

enum class CallStatus {
    RESCHEDULING_REQUIRED {
        override val code: String
            get() = "CALRECH"
        override val displayName: String
            get() = "Rescheduling required"
    },
    CUSTOMER_NOT_INTERESTED {
        override val code: String
            get() = "CUSTNTINT"
        override val displayName: String
            get() = "Customer Not interested"
    },
    DID_NOT_PICK_UP {
        override val code: String
            get() = "CALNTPCK"
        override val displayName: String
            get() = "Didn’t pick up"
    },
    CUSTOMER_INTERESTED {
        override val code: String
            get() = "CUSTINT"
        override val displayName: String
            get() = "Customer Interested"
    },
    /**
     * Placeholder for no outcome: unlike the four real outcomes, its code and label are both empty
     * strings.
     */
    NONE {
        override val code: String
            get() = ""
        override val displayName: String
            get() = ""
    };

    abstract val code: String
    abstract val displayName: String
}
