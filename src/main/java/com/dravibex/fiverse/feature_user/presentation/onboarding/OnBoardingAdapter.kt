/*
 * Binds a list of onboarding pages into RecyclerView items, each showing an image, a title and a
 * description that can be expanded. The view holder records the description's layout line limit
 * once, when it is created. Each bind restores that limit, because holders are reused. A posted
 * check then shows the expand button only when the laid-out text runs past five lines.
 */
package com.dravibex.fiverse.feature_user.presentation.onboarding

import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.databinding.OnboardingItemLayoutBinding

class OnBoardingAdapter(
    val list: List<OnBoarding>,
) : RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            OnboardingItemLayoutBinding.inflate(inflater, parent, false)
        return OnBoardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        val onBoarding = list[position]
        val binding = holder.binding
        binding.img.setImageResource(onBoarding.image)
        binding.title.setText(onBoarding.title)
        binding.description.apply {
            // Restores the collapsed limit, since a recycled holder may still carry
            // Integer.MAX_VALUE from an earlier expand tap.
            maxLines = holder.defaultMaxLines
            setText(onBoarding.description)
            // Justify the description once the view has been laid out
            post {
                justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
                // The else branch matters for recycled holders, so a short description does not
                // keep a button left visible by a longer one.
                binding.downButton.visibility = if (lineCount > 5) View.VISIBLE else View.GONE
            }
        }
        // Lifting the cap lasts only until this holder is bound again, when defaultMaxLines is
        // reapplied.
        binding.downButton.setOnClickListener {
            binding.description.maxLines = Integer.MAX_VALUE
            binding.description.invalidate()
            binding.downButton.visibility = View.GONE
        }
        binding.nowHere.setOnClickListener {
            Toast.makeText(binding.root.context, binding.title.text, Toast.LENGTH_SHORT).show()
        }
    }

    class OnBoardingViewHolder(
        val binding: OnboardingItemLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read right after inflation, before any bind changes maxLines, so it keeps the layout's
         * own limit.
         */
        val defaultMaxLines: Int = binding.description.maxLines
    }
}
