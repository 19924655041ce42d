/*
 * Shows a full-screen dialog with a map where the user picks an address by tapping the map, by
 * searching in the Places autocomplete screen, or by centering on the device's last known
 * location; each pick is reverse geocoded into an Address and kept in the mutable address field.
 * Activity-result launchers are bridged to coroutines through CompletableDeferred fields: the
 * suspending method stores one before launching, and the launcher callback completes and clears
 * it. Confirmation runs through confirmSubject, where the confirm button and the save prompt both
 * push actions that one Rx chain, subscribed in onResume, turns into validation, an optional
 * profile save, the onAddressConfirmed call and dismissal. Back presses run onBackPressed before
 * dismissing, and location updates follow onStart and onStop.
 */
package com.torvifen.mc.ui.address

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.common.android.view.LoadingSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class McAddressDialog(var address: Address?,
                      private val enableProfileAddressUpdate: Boolean,
                      private val onAddressConfirmed: (Address) -> Observable<McResult<Unit>>,
                      private val onBackPressed: () -> Observable<McResult<Unit>>) : BaseDialogFragment(R.layout.dialog_address_2) {

    /**
     * The fragment framework recreates fragments through a no-arg constructor, so this one fills
     * in a null address, no profile update and callbacks that return empty Observables.
     */
    constructor() : this(null, false, { Observable.empty() }, { Observable.empty() })

    companion object {

        fun show(fragmentManager: FragmentManager,
                 address: Address?,
                 enableProfileAddressUpdate: Boolean,
                 onAddressConfirmed: (Address) -> Observable<McResult<Unit>>,
                 onBackPressed: () -> Observable<McResult<Unit>>): Unit =
            McAddressDialog(address, enableProfileAddressUpdate, onAddressConfirmed, onBackPressed).show(fragmentManager, "AddressDialog")
    }

    /**
     * Set once by the coroutine in onViewCreated; centerMap and setAddress assume it is already
     * initialized.
     */
    private lateinit var googleMap: GoogleMap

    private val locationCallback = LocationCallback()

    /**
     * Pending result of searchAddress; only the call in flight owns it, and placeLauncher
     * completes it and sets it back to null.
     */
    var placeResult: CompletableDeferred<Place?>? = null

    /**
     * A successful result with data yields the Place from the intent, a successful result without
     * data yields null, and any other result code also yields null, so the suspended search never
     * waits forever on a cancelled screen.
     */
    val placeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            placeResult?.let {
                result.data?.let { data ->
                    it.complete(Autocomplete.getPlaceFromIntent(data))
                } ?: it.complete(null)
                // Clearing the field means a later result cannot complete a deferred that has
                // already been answered.
                placeResult = null
            }
        } else {
            placeResult?.complete(null)
            placeResult = null
        }
    }
    /**
     * Stays null until location permission is granted in onViewCreated, so location calls made
     * before that do nothing and getLastKnownLocation returns null.
     */
    var locationClient: FusedLocationProviderClient? = null
    private var permissionResult: CompletableDeferred<Boolean>? = null

    /**
     * Completes the deferred stored by requestLocationPermission with the user's answer, then
     * clears it.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        permissionResult?.complete(isGranted)
        this@McAddressDialog.permissionResult = null
    }

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, which is why the chain in
     * onResume skips one item when a value already exists, so a previous ConfirmPressed or Done is
     * not run again after the dialog resumes.
     */
    val confirmSubject: BehaviorSubject<ConfirmAction> = BehaviorSubject.create()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val geocoder by lazy { Geocoder(requireContext()) }

    private val viewModel by lazy { getViewModel(McAddressViewModel::class) }

    fun showLoading() {
        val disablingView = requireView().findViewById<View>(R.id.disablingView)
        disablingView.visibility = View.VISIBLE
        requireView().findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading = true
    }

    private fun hideLoading() {
        requireView().findViewById<View>(R.id.disablingView).visibility = View.GONE
        requireView().findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading = false
    }

    /**
     * Looks up the fullScreenDialogStyle attribute in AppTheme and uses that style when it
     * resolves to a non-zero resource id; a missing activity or an unresolved attribute falls back
     * to the default dialog theme.
     */
    override fun getTheme(): Int {
        val styledAttributes = activity?.theme?.obtainStyledAttributes(
            R.style.AppTheme,
            intArrayOf(R.attr.fullScreenDialogStyle)
        )
        val resourceid = styledAttributes?.getResourceId(0, 0)
        if (resourceid != null && resourceid != 0) {
            styledAttributes?.recycle()
            return resourceid
        } else {
            return super.getTheme()
        }
    }

    /**
     * The toolbar's navigation button calls this too, so both paths wait for the onBackPressed
     * result before dismissing.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose {
                    // Disabling the callback lets later back presses reach the dispatcher's other
                    // callbacks instead of running onBackPressed again.
                    isEnabled = false
                    this@McAddressDialog.dismiss()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rebuilt by the system with the defaults, without the address and the callbacks that take the choice
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so back presses are intercepted only while the
        // dialog is started.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // On the first start locationClient is still null, so this does nothing until
        // onViewCreated has been granted permission and created the client.
        startLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<View>(R.id.addressTextView)
            .throttleClicks()
            .subscribe {
                lifecycleScope.launch {
                    // Only the picked place's coordinates are used; they are reverse geocoded so
                    // that the stored Address has the same fields as a map tap.
                    searchAddress()?.latLng?.let { latLng ->
                        setAddress(reverseGeocode(latLng))
                    }
                }
            }
            .thenDispose()
        requireView().findViewById<View>(R.id.centerMapButton)
            .throttleClicks()
            .subscribe {
                lifecycleScope.launch {
                    getLastKnownLocation()?.let { latLng ->
                        centerMap(latLng)
                    }
                }
            }
            .thenDispose()
        // Each action is mapped on the main scheduler to a ConfirmResult and then to follow-up
        // work. For example, with profile updates enabled, ConfirmPressed on an address with
        // coordinates gives AskForSave, the Yes button then pushes Done(address), and that gives
        // Done with saveToProfile true.
        confirmSubject
            .skip(if (confirmSubject.hasValue()) 1L else 0L)
            .flatMap { action ->
                fromCallableResult(AppScheduler.main) {
                    showLoading()
                    // Reads the field once so the null checks and the Done result use the same
                    // address.
                    val currentAddress = address
                    if (currentAddress == null || currentAddress.latLng == null) {
                        // An address without coordinates counts as invalid just like a missing
                        // one.
                        ConfirmResult.NotValid
                    } else if (enableProfileAddressUpdate && action is ConfirmAction.ConfirmPressed) {
                        // Only a fresh ConfirmPressed asks; the Done actions coming back from the
                        // prompt fall through to the last branch, so the prompt is not shown
                        // twice.
                        ConfirmResult.AskForSave
                    } else {
                        // the answer Yes to saving it to the profile carries the address
                        ConfirmResult.Done(currentAddress, (action as? ConfirmAction.Done)?.address != null)
                    }
                }
            }
            .successConcatMap { result ->
                when (result) {
                    is ConfirmResult.Done -> (if (result.saveToProfile) viewModel.updateCustomerAddress(result.address) else justResult(Unit))
                        .successConcatMap { onAddressConfirmedAndBack(result.address) }
                    is ConfirmResult.NotValid -> showNotValidDialog()
                    is ConfirmResult.AskForSave -> showAskToSaveDialog()
                }
            }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose {
                // Removes the overlay that showLoading put up at the start of the chain for this
                // action.
                hideLoading()
            }
        requireView().findViewById<View>(R.id.confirmButton)
            .throttleClicks()
            .subscribe {
                confirmSubject.onNext(ConfirmAction.ConfirmPressed)
            }
            .thenDispose()
    }

    override fun onStop() {
        backPressedCallback.remove()
        stopLocationUpdates()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }

        lifecycleScope.launch {
            // The map is created only on the first view of this instance; googleMap lives on the
            // fragment, so a later view reuses it instead of adding another SupportMapFragment.
            if (!::googleMap.isInitialized) {
                googleMap = initGoogleMap()
                googleMap.apply {
                    uiSettings?.setAllGesturesEnabled(true)
                    uiSettings?.isZoomGesturesEnabled = true
                    setOnMapClickListener { latLng ->
                        onMapClick(latLng)
                    }
                }
            }

            // Suspends until the user answers, so the client creation and the center button's
            // visibility below depend on that answer.
            val granted = requestLocationPermission()
            if (granted) {
                locationClient = activity?.let { LocationServices.getFusedLocationProviderClient(it) }
                startLocationUpdates()
            } else {
                stopLocationUpdates()
            }
            // The center button is hidden without permission because getLastKnownLocation would
            // have no client to ask.
            requireView().findViewById<View>(R.id.centerMapButton).visibility = if (granted) View.VISIBLE else View.GONE

            // Show the given address, otherwise fall back to the device position
            val currentAddress = address
            if (currentAddress != null) {
                setAddress(currentAddress)
            } else {
                getLastKnownLocation()?.let { latLng ->
                    centerMap(latLng)
                }
            }
        }
    }

    /**
     * Removes every marker, so a centered position is never mistaken for a chosen address; zoom 15
     * matches setAddress.
     */
    private fun centerMap(latLng: LatLng) {
        googleMap.clear()
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    @SuppressLint("MissingPermission")
    private suspend fun getLastKnownLocation(): LatLng? = withContext(Dispatchers.IO) {
        runCatching {
            locationClient?.lastLocation?.let { Tasks.await(it) }?.toLatLng()
        }.getOrNull()
    }

    /**
     * Adds a new SupportMapFragment into mapFrameLayout and suspends until getMapAsync hands back
     * the map.
     */
    private suspend fun initGoogleMap(): GoogleMap = suspendCoroutine { continuation ->
        val mapFragment = SupportMapFragment()
        childFragmentManager
            .beginTransaction()
            .replace(R.id.mapFrameLayout, mapFragment)
            .commit()
        mapFragment.getMapAsync { map ->
            continuation.resume(map)
        }
    }

    /**
     * Returns the Job so a caller can wait for or cancel the geocoding; a failed lookup passes
     * null to setAddress, which clears the field and the map.
     */
    fun onMapClick(latLng: LatLng): Job = lifecycleScope.launch {
        setAddress(reverseGeocode(latLng))
    }

    // Suspends until the permission launcher reports the user's answer
    private suspend fun requestLocationPermission(): Boolean {
        // The deferred is stored before launching, so the launcher callback always finds it.
        val deferred = CompletableDeferred<Boolean>()
        permissionResult = deferred
        permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        return deferred.await()
    }

    /**
     * Geocoder.getFromLocation blocks, hence the IO dispatcher; only the first of at most one
     * result is used, and an exception or an empty list returns null.
     */
    suspend fun reverseGeocode(latLng: LatLng): Address? = withContext(Dispatchers.IO) {
        val addressAndroid = runCatching {
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
        }.getOrNull()?.firstOrNull() ?: return@withContext null
        Address(
            StringBuilder()
                .append(addressAndroid.getAddressLine(0))
                .apply { addressAndroid.getAddressLine(1)?.let { append(", ").append(it) } }
                .toString(),
            latLng,
            addressAndroid.getAddressLine(0),
            addressAndroid.locality,
            addressAndroid.subThoroughfare,
            addressAndroid.subAdminArea,
            addressAndroid.countryName,
            addressAndroid.postalCode)
    }

    // Opens the places autocomplete screen and suspends until it returns
    suspend fun searchAddress(): Place? = withContext(Dispatchers.IO) {
        // Suspends until placeLauncher completes the deferred with a Place or with null on cancel.
        val deferred = CompletableDeferred<Place?>()
        placeResult = deferred
        placeLauncher.launch(
            Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, listOf(Place.Field.LAT_LNG))
                .build(requireContext())
        )
        deferred.await()
    }

    /**
     * Keeps the address for the confirm chain and mirrors it in the text field and the map; a null
     * address empties the field and clears the map.
     */
    internal fun setAddress(address: Address?) {
        this.address = address
        requireView().findViewById<TextInputEditText>(R.id.addressTextView).setText(address?.display)
        if (address != null) {
            googleMap.clear()
            val latLng = address.latLng
            // An address without coordinates updates only the text, leaving the map empty after
            // the clear above.
            if (latLng != null) {
                googleMap.addMarker(MarkerOptions().position(latLng))
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            }
        } else {
            googleMap.clear()
        }
    }

    private fun showAskToSaveDialog(): Observable<McResult<Unit>> =
        fromCallableResult(AppScheduler.main) {
            // Pushes Done with the current address for Yes and Done(null) for Not now back into
            // confirmSubject; the confirm chain reads a non-null address there as the request to
            // save to the profile.
            val saveAddressDialog =
                AlertDialog.Builder(requireContext()).apply {
                    setTitle("Save address")
                    setMessage("Save to your profile?")
                    setPositiveButton("Yes") { _, _ ->
                        confirmSubject.onNext(ConfirmAction.Done(address))
                    }
                    setNegativeButton("Not now") { _, _ ->
                        confirmSubject.onNext(ConfirmAction.Done(null))
                    }
                }.create()
            saveAddressDialog.show()
        }

    private fun showNotValidDialog(): Observable<McResult<Unit>> =
        fromCallableResult(AppScheduler.main) {
            Toast.makeText(requireContext(), "Address is not valid", Toast.LENGTH_SHORT).show()
        }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Does nothing without coarse location permission, so it is safe to call from onStart
        // before permission has been asked.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Removing the callback first keeps repeated starts from registering it twice.
            locationClient?.removeLocationUpdates(locationCallback)
            // Asks for an update every 10 seconds and accepts updates as often as every 5 seconds,
            // at high accuracy.
            val locationRequest = LocationRequest().apply {
                setInterval(10000L)
                setFastestInterval(5000L)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            // Looper.myLooper delivers the callbacks on the calling thread's looper, which here is
            // the main thread.
            locationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        }
    }

    fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

    /**
     * The dialog closes only after onAddressConfirmed succeeds; the back callback is disabled
     * first so it no longer intercepts back presses once the dialog is dismissed.
     */
    private fun onAddressConfirmedAndBack(address: Address): Observable<McResult<Unit>> =
        onAddressConfirmed(address)
            .successConcatMap {
                fromCallableResult(AppScheduler.main) {
                    backPressedCallback.isEnabled = false
                    dismiss()
                }
            }

    /**
     * Paired with startLocationUpdates; with no client yet it does nothing.
     */
    private fun stopLocationUpdates() {
        locationClient?.removeLocationUpdates(locationCallback)
    }
}
