/*
 * Plain RecyclerView holder; InProgressItemAdapter fills each row through view binding.
 */
package com.dravibex.fiverse.feature_home.presentation.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view)
