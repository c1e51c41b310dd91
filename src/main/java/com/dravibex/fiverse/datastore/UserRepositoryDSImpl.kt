package com.dravibex.fiverse.datastore

/**
 * Takes no constructor arguments, so factories build it without the data store.
 */
class UserRepositoryDSImpl : UserRepositoryDS
