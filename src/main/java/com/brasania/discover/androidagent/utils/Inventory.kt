/*
 * Builds a device inventory by running InventoryTask over a fixed list of categories and parsing
 * its JSON with Gson into InventoryModel. It then overwrites the carrier and line number with
 * values read from TelephonyManager. The line number is read only when one of three phone
 * permissions is granted, and it falls back to an empty string. Finally it opens and releases the
 * camera, ignoring any failure.
 */
package com.brasania.discover.androidagent.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.garvalin.androidlogger.AndroidLogger
import com.google.gson.Gson
import com.brasania.discover.androidagent.models.InventoryModel
import java.util.Date
import org.flyve.inventory.InventoryTask

interface Inventory {

    fun getInventory(context: Context): InventoryModel {
        // The version name comes from this app's own package, so getPackageInfo always finds the
        // package it asks for.
        val inventoryTask = InventoryTask(
            context,
            context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            true,
            arrayOf(
                "Hardware",
                "User",
                "Cameras",
                "Storage",
                "OperatingSystem",
                "Bios",
                "Memory",
                "Inputs",
                "Sensors",
                "Drives",
                "Cpus",
                "Simcards",
                "Videos",
                "Networks",
                "Envs",
                "Jvm",
                "Software",
                "Battery",
                "Controllers",
                "Modems"
            )
        )

        val carrier = getCarrier(context)
        val inventoryJson = inventoryTask.getJSONSync()
        val gson = Gson()

        // The parsed JSON must contain a request.content object, because the next lines write to
        // it without null checks.
        val inventoryModel = gson.fromJson(inventoryJson, InventoryModel::class.java)
        // Only a non-null operator name replaces the carrier that came from the JSON.
        carrier?.let { inventoryModel.request.content.carrier = it }

        // The line number is always overwritten, including with an empty string when it can't be
        // read.
        inventoryModel.request.content.lineNumber = setPhoneLineNumber(context)
        getCameraInstance()
        return inventoryModel

    }

    private fun setPhoneLineNumber(context: Context): String {
        // Starting from an empty value means a missing permission or a thrown exception both end
        // in an empty result.
        var phoneLine: String? = ""
        val tMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        AndroidLogger.i("Inventory", "${Date()}Getting line number")


        // Any one of the three grants is enough to try the read. If the platform still refuses, it
        // throws, and the catch below handles that.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_SMS
            )
            == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_NUMBERS
            )
            == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // line1Number can return null, which the elvis operator at the return turns into
                // an empty string.
                phoneLine = tMgr.line1Number
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AndroidLogger.i("Inventory", "${Date()} Line number is $phoneLine")

        return phoneLine ?: ""
    }

    private fun getCarrier(context: Context): String? {
        val tMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // The operator name is read without any permission check.
        return tMgr.networkOperatorName
    }

    // Opens the camera, reads its parameters and releases it; any failure is ignored
    fun getCameraInstance() {
        try {
            // Camera.open takes the first back-facing camera. Any failure here, including the lack
            // of such a camera, falls into the empty catch.
            val c = Camera.open()
            c.parameters
            c.release()
        } catch (e: Exception) {
        }
    }

}
