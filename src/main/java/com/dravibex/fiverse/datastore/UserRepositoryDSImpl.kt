/*
 * Member-less implementation of UserRepositoryDS whose @Inject constructor takes no arguments.
 */
package com.dravibex.fiverse.datastore

import javax.inject.Inject

class UserRepositoryDSImpl @Inject constructor() : UserRepositoryDS
