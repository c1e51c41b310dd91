package com.dravibex.fiverse.utils

class LogHelper {
    /**
     * The companion is empty, so LogHelper exposes no static-style members.
     */
    companion object
}
