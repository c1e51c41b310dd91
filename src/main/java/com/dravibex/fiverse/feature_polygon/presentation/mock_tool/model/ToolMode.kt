/*
 * The tool's two modes, Gps and Mock.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model

enum class ToolMode {
    Gps,
    Mock
}
