/*
 * Registers agents and uploads inventory reports through the API, running the work on the IO
 * dispatcher. inventory fills in the screen size and agent id from stored preferences and calls
 * setDataRequest. It then derives a device id and normalises each software install date and
 * manufacturer. Last, it cleans up the first network's placeholder address and copies camera
 * resolutions, the IMEI and CPU cores before emitting the API response. Nothing runs until the
 * returned flow is collected.
 */
package com.brasania.discover.androidagent.repository

import com.brasania.discover.androidagent.apis.InventoryApi
import com.brasania.discover.androidagent.apis.IpApi
import com.brasania.discover.androidagent.models.AgentIdentify
import com.brasania.discover.androidagent.models.AgentMobile
import com.brasania.discover.androidagent.models.Bio
import com.brasania.discover.androidagent.models.Hardware
import com.brasania.discover.androidagent.models.InventoryModel
import com.brasania.discover.androidagent.models.InventoryRequest
import com.brasania.discover.androidagent.models.Network
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class InventoryRepositoryImpl(
    private val inventoryApi: InventoryApi,
    private val ipApi: IpApi,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) :
    InventoryRepository {

    /**
     * Function to control special cases where the ip is 0.0.0.0 with a [data] model object.
     */
    private suspend fun checkIpData(data: InventoryModel) {
        try {
            if (data.request.content.networks.isNotEmpty()) {
                if (data.request.content.networks.first().ipAddress == "0.0.0.0") {
                    data.request.content.networks.first().ipAddress = ""
                    data.request.content.networks.first().driver = "ETHERNET"
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Function to get a data from [data] model object.
     */
    private fun getDeviceIdOrEmpty(data: InventoryModel): String {
        return if (data.request.content.bios.isNotEmpty()) {
            // The first BIOS serial is used only when it differs from the first hardware uuid;
            // otherwise the device id is empty.
            if (data.request.content.bios.first().systemSerialNumber != data.request.content.hardware.first().uuid) {
                data.request.content.bios.first().systemSerialNumber
            } else ""
        } else ""
    }

    /**
     * Function that implement [create] from repository interface.
     */
    override fun create(agent: AgentMobile) = flow {
        emit(inventoryApi.create(agent))
    }.flowOn(Dispatchers.IO)

    override fun inventory(data: InventoryModel) = flow {
        data.request.screenSize = sharedPreferencesRepository.screenSize.replace(",", ".").toDouble()
        data.request.agentId = sharedPreferencesRepository.UUID
        data.request.setDataRequest()
        data.request.deviceId = getDeviceIdOrEmpty(data)
        for (software in data.request.content.softwares) {

            val format = SimpleDateFormat("dd/MM/yyyy")
            try {
                val myDate = format.parse(software.installDate)
                // Dates inside this fixed millisecond window, bounds included, are cleared; other
                // dates are replaced by their epoch milliseconds as text.
                val timeStart = 1230688800000
                val timeEnd = 1230775199000
                val time = myDate.time
                software.installDate =
                    if (timeStart <= time && timeEnd >= time) "" else time.toString()
            } catch (e: ParseException) {
                // An unparseable date keeps its original text.
                e.printStackTrace()
            }

            // Manufacturer is the second dot-separated part of comments, e.g. "a.b.c" gives "b";
            // without a dot it falls back to from.
            val list = software.comments.split(".")
            software.manufacturer = if (list.size > 1) list[1] else software.from
        }
        checkIpData(data)
        for (camera in data.request.content.cameras) {
            camera.resolutions = camera.resolution
        }
        data.request.content.imei = data.request.IMEI
        for (cpu in data.request.content.cpus) {
            cpu.cpuCores = cpu.core
        }

        emit(inventoryApi.inventory(data))
    }.flowOn(Dispatchers.IO)
}
