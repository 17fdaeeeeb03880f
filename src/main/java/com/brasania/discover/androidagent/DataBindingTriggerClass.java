/*
 * Empty class; its only content is the data-binding BindingBuildInfo annotation.
 */
package com.brasania.discover.androidagent;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
