/*
 * Lists ViewModelC as a subcomponent, so ActivityRetainedC, which includes this module, can supply
 * its Builder.
 */
package com.dravibex.fiverse;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = FTTHApplication_HiltComponents$ViewModelC.class)
@DisableInstallInCheck
interface ViewModelBuilderModule {}
