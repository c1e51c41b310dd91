/*
 * Lists ViewWithFragmentC as a subcomponent, so FragmentC, which includes this module, can supply
 * its Builder.
 */
package com.dravibex.fiverse;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = FTTHApplication_HiltComponents$ViewWithFragmentC.class)
@DisableInstallInCheck
interface ViewWithFragmentBuilderModule {}
