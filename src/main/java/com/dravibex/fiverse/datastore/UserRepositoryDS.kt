/*
 * Empty interface that AppModule binds to UserRepositoryDSImpl as a singleton.
 */
package com.dravibex.fiverse.datastore

interface UserRepositoryDS
