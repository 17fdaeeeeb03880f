/*
 * Shows the splash logo with a scale animation and stores the screen diagonal. After a two-second
 * delay, or a tap on the logo, it navigates to the main screen if a UUID is stored and to the
 * connect screen otherwise. A main-looper Handler holds the pending navigation: it is posted in
 * onViewCreated and onResume, cleared in onPause and cleared again before navigating.
 */
package com.brasania.discover.androidagent.ui.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.brasania.discover.androidagent.R
import com.brasania.discover.androidagent.databinding.FragmentSplashBinding

import kotlin.math.pow
import kotlin.math.sqrt

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment(R.layout.fragment_splash) {

    private var _binding : FragmentSplashBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SplashViewModel by viewModel()

    private val handler = Handler(Looper.getMainLooper())

    private fun delayToNextStep() {
        // On first display both onViewCreated and onResume post this, so two callbacks can be
        // queued; nextFragment empties the queue, so only the first one to fire navigates.
        handler.postDelayed({
            nextFragment()
        }, 2000)
    }

    // Screen diagonal in inches
    private fun getScreen() {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels

        // Pixels divided by dots per inch gives inches per axis, and Pythagoras gives the
        // diagonal: 1080 by 1920 pixels at 400 dpi is 2.7 and 4.8 inches, so sqrt(7.29 + 23.04) ≈
        // 5.51.
        val x = width.toDouble()
            .div(metrics.xdpi)
            .pow(2.0)

        val y = height.toDouble().div(metrics.ydpi).pow(2.0)
        val screenInches = sqrt(x + y)
        viewModel.setScreenSize(screenInches)

    }

    private fun nextFragment() {
        // Clears the pending delayed calls first, so neither a logo tap followed by the timer nor
        // the duplicate post can navigate twice.
        handler.removeCallbacksAndMessages(null)
        if(viewModel.isConnected()) {
            findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
        } else {
            findNavController().navigate(R.id.action_splashFragment_to_connectFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        delayToNextStep()
    }

    override fun onPause() {
        // Nothing navigates while the screen is away; onResume posts the wait again.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSplashBinding.bind(view)

        // Both axes grow to 1.7 times their size together over 1500 ms, which ends before the 2000
        // ms navigation delay.
        val scaleXLogo = ObjectAnimator.ofFloat(binding.logoImg, "scaleX",1.7F)
        val scaleYLogo = ObjectAnimator.ofFloat(binding.logoImg, "scaleY",1.7F)
        scaleXLogo.duration = 1500
        scaleYLogo.duration = 1500

        binding.logoImg.setOnClickListener {
            nextFragment()
        }

        val scaleLogo = AnimatorSet()

        scaleLogo.play(scaleXLogo).with(scaleYLogo)

        scaleLogo.start()

        getScreen()
        delayToNextStep()

    }
}
