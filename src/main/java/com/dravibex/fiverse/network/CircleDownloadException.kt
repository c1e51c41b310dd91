/*
 * Defines a plain Exception subclass that carries only a nullable message.
 */
package com.dravibex.fiverse.network

class CircleDownloadException(message: String?) : Exception(message) {

}
