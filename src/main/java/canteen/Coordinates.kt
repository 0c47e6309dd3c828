package canteen

/**
 * Kotlin view of [app.canteen.Coordinates]: the (latitude, longitude) pair its static methods
 * take, as [app.canteen.CanteenModel] stores it.
 */
typealias Coordinates = Pair<Double, Double>

fun checkCoordinates(coordinates: Pair<Double, Double>): Coordinates =
    app.canteen.Coordinates.create(coordinates)

val Coordinates.latitude: Double get() = app.canteen.Coordinates.getLatitude(this)

val Coordinates.longitude: Double get() = app.canteen.Coordinates.getLongitude(this)
