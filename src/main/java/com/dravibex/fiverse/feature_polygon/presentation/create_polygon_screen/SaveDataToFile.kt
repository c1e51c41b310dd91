/*
 * Replaces the file's whole contents with the given text, encoded with Kotlin's default UTF-8.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import java.io.File

suspend fun saveDataToFile(
    file: File,
    content: String
) {

    file.writeText(content)

}
