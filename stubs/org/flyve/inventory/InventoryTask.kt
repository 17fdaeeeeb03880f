// Stand-in for the inventory library's InventoryTask, which no registry serves: it builds the
// inventory JSON that the app's InventoryModel parses, from the device's own Android APIs, for the
// categories the app reads (hardware, bios, cpus, memories, networks, softwares, cameras) and the
// IMEI. A category asked for that it does not fill is left out.
package org.flyve.inventory

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * [flag] is taken as the library takes it; this stand-in has no use for it.
 */
class InventoryTask(
    private val context: Context,
    private val appVersion: String,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    private val categories: Array<String>
) {
    private val categoryBuilders: Map<String, Pair<String, () -> JSONArray>> = mapOf(
        "Hardware" to ("hardware" to ::hardware),
        "Bios" to ("bios" to ::bios),
        "Cpus" to ("cpus" to ::cpus),
        "Memory" to ("memories" to ::memories),
        "Networks" to ("networks" to ::networks),
        "Software" to ("softwares" to ::softwares),
        "Cameras" to ("cameras" to ::cameras)
    )

    fun getJSONSync(): String {
        val content = JSONObject()
        for (category in categories) {
            categoryBuilders[category]?.let { (key, build) -> content.put(key, build()) }
        }
        val request = JSONObject()
            .put("content", content)
            .put("query", "INVENTORY")
            .put("versionClient", appVersion)
            .put("IMEI", imei())
        return JSONObject().put("request", request).toString()
    }

    private fun array(vararg items: JSONObject) = JSONArray().apply { items.forEach { put(it) } }

    private fun totalMemoryMb(): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem / (1024 * 1024)
    }

    private fun abi(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    @SuppressLint("HardwareIds")
    private fun hardware() = array(
        JSONObject()
            .put("name", Build.MODEL)
            .put("archName", abi())
            .put("osName", "Android")
            .put("osVersion", Build.VERSION.RELEASE)
            .put("memory", totalMemoryMb().toString())
            .put("uuid", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    )

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun bios(): JSONArray {
        val serial = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
        } catch (e: SecurityException) {
            Build.UNKNOWN
        }
        return array(
            JSONObject()
                .put("systemSerialNumber", serial)
                .put("systemManufacturer", Build.MANUFACTURER)
                .put("systemModel", Build.MODEL)
                .put("biosManufacturer", Build.BRAND)
                .put("biosVersion", Build.BOOTLOADER)
                .put("motherBoardManufacturer", Build.MANUFACTURER)
                .put("motherBoardModel", Build.BOARD)
        )
    }

    private fun cpus() = array(
        JSONObject()
            .put("arch", abi())
            .put("core", Runtime.getRuntime().availableProcessors())
            .put("name", Build.HARDWARE)
            .put("manufacturer", Build.MANUFACTURER)
    )

    private fun memories() = array(
        JSONObject().put("capacity", totalMemoryMb().toString()).put("description", "RAM")
    )

    private fun networks(): JSONArray {
        val networks = JSONArray()
        for (network in NetworkInterface.getNetworkInterfaces()?.toList() ?: emptyList()) {
            val address = network.inetAddresses.toList().firstOrNull { it is Inet4Address } ?: continue
            networks.put(
                JSONObject()
                    .put("description", network.displayName)
                    .put("ipAddress", address.hostAddress)
                    .put("macAddress", network.hardwareAddress?.joinToString(":") { "%02x".format(it) } ?: "")
                    .put("status", if (network.isUp) "Up" else "Down")
                    .put("type", if (network.isLoopback) "loopback" else "ethernet")
            )
        }
        return networks
    }

    private fun softwares(): JSONArray {
        val packageManager = context.packageManager
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val softwares = JSONArray()
        for (info in packageManager.getInstalledPackages(0)) {
            val application = info.applicationInfo
            val system = application != null && application.flags and ApplicationInfo.FLAG_SYSTEM != 0
            softwares.put(
                JSONObject()
                    .put("name", application?.loadLabel(packageManager)?.toString() ?: info.packageName)
                    .put("version", info.versionName ?: "")
                    .put("comments", info.packageName)
                    .put("from", if (system) "system" else "user")
                    .put("installDate", dateFormat.format(Date(info.firstInstallTime)))
                    .put("folder", application?.dataDir ?: "")
                    .put("fileSize", application?.sourceDir?.let { File(it).length() }?.toString() ?: "0")
                    .put("userid", application?.uid?.toString() ?: "")
            )
        }
        return softwares
    }

    private fun cameras(): JSONArray {
        val cameras = JSONArray()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        for (id in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(id)
            val size = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
            val facing = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                CameraCharacteristics.LENS_FACING_FRONT -> "FRONT"
                CameraCharacteristics.LENS_FACING_BACK -> "BACK"
                else -> "EXTERNAL"
            }
            cameras.put(
                JSONObject()
                    .put("designation", id)
                    .put("lensfacing", facing)
                    .put("resolution", size?.let { "${it.width}x${it.height}" } ?: "")
                    .put("flashunit", (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true).toString())
                    .put("orientation", characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)?.toString() ?: "")
            )
        }
        return cameras
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun imei(): String = try {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony.imei else telephony.deviceId) ?: ""
    } catch (e: SecurityException) {
        ""
    }
}
