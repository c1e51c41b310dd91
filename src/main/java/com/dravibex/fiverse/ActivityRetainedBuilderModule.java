/*
 * Lists ActivityRetainedC as a subcomponent, so SingletonC, which includes this module, can supply
 * its Builder.
 */
package com.dravibex.fiverse;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = FTTHApplication_HiltComponents$ActivityRetainedC.class)
@DisableInstallInCheck
interface ActivityRetainedBuilderModule {}
