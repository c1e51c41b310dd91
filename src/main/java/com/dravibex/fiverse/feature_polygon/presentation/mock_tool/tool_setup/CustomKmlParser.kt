package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup

/**
 * It has no members, so an instance carries no state or behavior.
 */
class CustomKmlParser()
