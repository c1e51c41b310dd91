/*
 * Runs a paged onboarding walkthrough in a ViewPager2, choosing one of two fixed page lists by the
 * role code from the injected PersistenceManager. onCreate inflates the binding, reads the
 * isFirstTime extra, builds the pager, and then wires the buttons. The page callback and the Next
 * handler each pick the list again and compare against its last index, so both must choose the
 * same list. Leaving through Next on the last page or through Skip finishes the activity; on a
 * first run it also stores a completion flag and returns RESULT_OK.
 */
package com.dravibex.fiverse.feature_user.presentation.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2

import com.dravibex.fiverse.databinding.ActivityOnboardingBinding
import com.dravibex.fiverse.utils.PersistenceManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    /**
     * Hilt fills this during super.onCreate, so it is only read after that call.
     */
    @Inject
    lateinit var persistenceManager: PersistenceManager
    private lateinit var binding: ActivityOnboardingBinding
    private var onBoardingAdapter: OnBoardingAdapter? = null
    /**
     * Stays null until onCreate reads the extra; a missing extra yields false.
     */
    private var isFirstTime: Boolean? = null

    /**
     * Only a first-time run writes ONBOARDING_COMPLETE_PREFS as true and sets RESULT_OK with an
     * empty Intent. Other runs just finish, leaving the preference and the result untouched.
     */
    private fun closeOnBoarding() {
        if (isFirstTime == true) {
            val sharedPref = PersistenceManager(this).getPrefs()
            // The core-ktx edit block applies the change asynchronously by default.
            sharedPref.edit {
                putBoolean("ONBOARDING_COMPLETE_PREFS", true)
            }
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            finish()
        }
    }

    private fun setupClickListeners() {
        binding.tvPrevious.setOnClickListener {
            // The page callback hides this button on page 0, so it is only tappable from page 1
            // onward.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
        binding.btnNext.setOnClickListener {
            val itemCurrentPosition = binding.viewPager.currentItem
            // Picked again on every tap from the role code, so it matches the list that
            // setupViewPager gave the adapter as long as the role is unchanged.
            val onBoardingList =
                if (persistenceManager.getRoleCode() == "BLPE") {
                    onBoardingMarketingList
                } else {
                    onBoardingPlanningList
                }

            // For example, the planning list has 13 pages, so lastIndex is 12. Taps on pages 0 to
            // 11 advance; a tap on page 12, labelled Start, closes the walkthrough.
            if (itemCurrentPosition != onBoardingList.lastIndex) {
                binding.viewPager.setCurrentItem(itemCurrentPosition + 1, true)
            } else {
                closeOnBoarding()
            }
        }
        // Skip can close from any page except the last, where the callback hides it.
        binding.tvSkip.setOnClickListener { closeOnBoarding() }
    }

    private fun setupViewPager() {
        // BLPE users get the marketing pages, everyone else the planning pages
        val onBoardingList =
            if (persistenceManager.getRoleCode() == "BLPE") {
                onBoardingMarketingList
            } else {
                onBoardingPlanningList
            }
        onBoardingAdapter = OnBoardingAdapter(
            onBoardingList
        )
        binding.viewPager.adapter = onBoardingAdapter
        // The dots indicator follows the pager's pages and position once attached.
        binding.dotsIndicator.attachTo(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the controls in step with the page. Previous is hidden on page 0, and on the
            // last page Next reads Start while Skip is hidden. With the seven marketing pages, the
            // last page is position 6.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.tvPrevious.visibility = View.GONE
                } else {
                    binding.tvPrevious.visibility = View.VISIBLE
                }
                if (position == onBoardingList.lastIndex) {
                    binding.btnNext.text = "Start"
                } else {
                    binding.btnNext.text = "Next"
                }
                if (position == onBoardingList.lastIndex) {
                    binding.tvSkip.visibility = View.GONE
                } else {
                    binding.tvSkip.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned here before either setup method touches it.
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFirstTime = intent.getBooleanExtra("isFirstTime", false)

        // Pager setup runs before click listeners are attached, so the adapter exists before any
        // button can move the pager.
        setupViewPager()
        setupClickListeners()
    }

    /**
     * Property initializers run at construction, so both lists exist before onCreate even though
     * they are declared below it. This list holds seven pages.
     */
    private val onBoardingMarketingList = listOf(
        OnBoarding(
            image = 2131231305,
            title = 2132017871,
            description = 2132017856,
        ), OnBoarding(
            image = 2131231298,
            title = 2132017867,
            description = 2132017852,
        ), OnBoarding(
            image = 2131231289,
            title = 2132017860,
            description = 2132017845,
        ), OnBoarding(
            image = 2131231294,
            title = 2132017863,
            description = 2132017848,
        ), OnBoarding(
            image = 2131231287,
            title = 2132017858,
            description = 2132017843,
        ), OnBoarding(
            image = 2131231295,
            title = 2132017859,
            description = 2132017849,
        ), OnBoarding(
            image = 2131231288,
            title = 2132017859,
            description = 2132017844,
        )
    )

    /**
     * Used for every role code other than BLPE. Its 13 entries give the page order, and the last
     * one is where Next turns into Start.
     */
    private val onBoardingPlanningList = listOf(
        OnBoarding(
            image = 2131231303,
            title = 2132017871,
            description = 2132017856,
        ), OnBoarding(
            image = 2131231299,
            title = 2132017867,
            description = 2132017852,
        ), OnBoarding(
            image = 2131231290,
            title = 2132017860,
            description = 2132017845,
        ), OnBoarding(
            image = 2131231293,
            title = 2132017863,
            description = 2132017848,
        ), OnBoarding(
            image = 2131231286,
            title = 2132017858,
            description = 2132017843,
        ), OnBoarding(
            image = 2131231291,
            title = 2132017861,
            description = 2132017846,
        ), OnBoarding(
            image = 2131231302,
            title = 2132017870,
            description = 2132017855,
        ), OnBoarding(
            image = 2131231297,
            title = 2132017866,
            description = 2132017851,
        ), OnBoarding(
            image = 2131231300,
            title = 2132017868,
            description = 2132017853,
        ), OnBoarding(
            image = 2131231301,
            title = 2132017869,
            description = 2132017853,
        ), OnBoarding(
            image = 2131231296,
            title = 2132017865,
            description = 2132017853,
        ), OnBoarding(
            image = 2131231292,
            title = 2132017862,
            description = 2132017853,
        ), OnBoarding(
            image = 2131231304,
            title = 2132017872,
            description = 2132017853,
        )
    )
}
