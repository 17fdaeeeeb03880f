/*
 * Inflates its layout through a view binding in onCreate, then lets other code show the progress
 * loader or take it out of the layout (GONE).
 */
package com.brasania.discover.androidagent

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brasania.discover.androidagent.databinding.ActivityMainBinding

/**
 * The launcher activity: its layout hosts the navigation graph, which starts at the splash.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate; calling either progress method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun showProgressBar() {
        binding.progressLoader.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        binding.progressLoader.visibility = View.GONE
    }
}
