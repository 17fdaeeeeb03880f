/*
 * Writes a permission and version report to the log, then stops the logger and takes the first log
 * file it hands back. That file is offered through a share chooser, with URI grants to each
 * resolved app, and afterwards the logger is restarted. The report must be written before the
 * logger stops so that it can reach the file that gets shared.
 */
package com.brasania.discover.androidagent.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.brasania.discover.androidagent.BuildConfig
import com.garvalin.androidlogger.AndroidLogger
import java.io.File
import java.io.IOException

interface LogsManager {

    fun getLogs(context: Context, invId: String) {

        reportPermissionsStatus(context, invId)

        AndroidLogger.processPendingLogsStopAndGetLogFiles { logFiles ->
            val logFile: File = logFiles.first()
            shareLogs(logFile, context)

            try {
                // The restart happens after the share starts, so later logging resumes. An
                // IOException is only printed.
                AndroidLogger.reinitAndroidLogger()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun checkPermission(permission: String, context: Context): Boolean {
        // checkCallingOrSelfPermission also counts the calling process during IPC. Outside IPC it
        // reports this app's own grant.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun parseStatus(checkPermission: Boolean): String {
        return if (checkPermission)
            "ACCEPTED"
        else "REJECTED"
    }


    private fun reportPermissionsStatus(context: Context, invId: String) {

        AndroidLogger.d("permissions", "InvID: ${invId}")

        AndroidLogger.d("permissions", "--------------------------------------------------------")
        AndroidLogger.d(
            "permissions",
            "versionName: ${BuildConfig.VERSION_NAME}     versionCode: ${BuildConfig.VERSION_CODE}"
        )
        AndroidLogger.d("permissions", "--------------------------------------------------------")


        AndroidLogger.d(
            "permissions",
            "                      READ_PHONE_STATE : ${parseStatus(checkPermission(Manifest.permission.READ_PHONE_STATE, context))}"
        )
        AndroidLogger.d(
            "permissions",
            "                                CAMERA : ${parseStatus(checkPermission(Manifest.permission.CAMERA, context))}"
        )

        // READ_PHONE_NUMBERS exists only from API 26. With no braces, only the next statement is
        // conditional.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)


            AndroidLogger.d(
                "permissions",
                "                    READ_PHONE_NUMBERS : ${parseStatus(checkPermission(Manifest.permission.READ_PHONE_NUMBERS, context))}"
            )

        AndroidLogger.d(
            "permissions",
            "                      READ_PHONE_STATE : " + parseStatus(
                checkPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    context
                )
            )
        )

        // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS exists from API 23, so older devices skip this
        // line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidLogger.d(
                "permissions",
                "  REQUEST_IGNORE_BATTERY_OPTIMIZATIONS : ${
                    parseStatus(
                        checkPermission(
                            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            context
                        )
                    )
                }"
            )
        }

    }


    private fun shareLogs(logFile: File, context: Context) {
        // The authority must match a FileProvider declared in the manifest, and its paths must
        // cover the log file's folder. Otherwise getUriForFile throws IllegalArgumentException.
        val logFileUri: Uri = FileProvider.getUriForFile(
            context,
            "com.brasania.insight.agent.provider",
            logFile
        )


        val intent: Intent = Intent(Intent.ACTION_SEND).apply {
            // A wildcard type lets any app that accepts shared streams appear in the chooser.
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, logFileUri)
            putExtra(Intent.EXTRA_SUBJECT, "Log App Brasania V.${BuildConfig.VERSION_NAME}")
        }


        val chooserIntent: Intent = Intent.createChooser(intent, "Share with: ")

        val resInfoList: List<ResolveInfo> = context.packageManager
            .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)

        // Every app that can receive the share gets access to the log file
        for (resolveInfo in resInfoList) {

            // Grants are made by package name, so one grant covers all of that package's matching
            // activities.
            val packageName: String = resolveInfo.activityInfo.packageName


            context.grantUriPermission(
                packageName,
                logFileUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

        }
        // Starting an activity from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK.
        // That flag isn't set here, so callers should pass an Activity.
        context.startActivity(chooserIntent)


    }
}
