/*
 * Loads pages of users for one campaign label through a use case for Paging 3. Each load requests
 * the page key and load size, keeps only the user_list group whose label_key equals labelKey, and
 * numbers each user by its position across the listing. Exceptions are logged and returned as
 * LoadResult.Error.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dravibex.fiverse.feasibility_module.data.requests.NewXfeUserListingRequest
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetNewUserListingUseCase
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.User
import timber.log.Timber

class NewUserPagingSource(
    private val useCase: GetNewUserListingUseCase,
    private val initialPage: Int,
    private val labelKey: String?,
    private val gridName: String
) : PagingSource<Int, User>() {

    // A refresh reloads the page around the last position read
    override fun getRefreshKey(state: PagingState<Int, User>): Int? = state.anchorPosition?.let {
        // For a page with prevKey 2 this gives 3; a first page has no prevKey, so nextKey 2 minus
        // 1 gives 1.
        state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {

        return try {
            val page = params.key ?: initialPage

            val pageSize = params.loadSize
            val requestBody = NewXfeUserListingRequest(
                page = page,
                limit = pageSize,
                campaign_key = labelKey
            )

            val response = useCase(requestBody, gridName)


            val outer = response.data
            val users = mutableListOf<User>()
            val savedPage = page


            // With null data or no matching group, the result is an empty page with no nextKey.
            outer?.user_list
                ?.firstOrNull { it.label_key == labelKey }
                ?.users
                ?.forEachIndexed { index, user ->
                    val absolutePosition = (savedPage - 1) * pageSize + index
                    users.add(user.toUser(absolutePosition + 1, absolutePosition, labelKey.toString()))
                }

            // A short page ends forward paging, while a page exactly pageSize long always asks for
            // one more page.
            val nextKey = if (users.isNotEmpty() && users.size >= pageSize) savedPage + 1 else null
            val prevKey = if (savedPage == 1) null else savedPage - 1


            LoadResult.Page(
                data = users,
                prevKey = prevKey,
                nextKey = nextKey,
                itemsBefore = LoadResult.Page.COUNT_UNDEFINED,
                itemsAfter = LoadResult.Page.COUNT_UNDEFINED
            )
        } catch (e: Exception) {
            Timber.tag("UserListing")
            Timber.e("Exception on NewUserPagingSource error ${e.message}")

            LoadResult.Error(e)
        }
    }
}
