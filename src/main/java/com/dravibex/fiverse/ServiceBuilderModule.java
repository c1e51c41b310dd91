/*
 * Lists ServiceC as a subcomponent, so SingletonC, which includes this module, can supply its
 * Builder.
 */
package com.dravibex.fiverse;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = FTTHApplication_HiltComponents$ServiceC.class)
@DisableInstallInCheck
interface ServiceBuilderModule {}
