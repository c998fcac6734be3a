/*
 * Fixed JSON array strings kept as compile-time constants. Each entry carries a numeric id, unique
 * within its array, and a display name.
 */
package com.fenrelia.app.leadm.presentation.ui.json

/** The onboarding form's pick lists (cities with their bounds, services, professions), as JSON. */
object StaticData {
    /**
     * Each city also has a latitude and longitude box with min below max on both axes. For
     * example, the point 12.97, 77.59 lies inside id 1's box.
     */
    const val cities = """[
  {"id": 1, "name": "Bengaluru", "minLatitude": 12.83, "minLongitude": 77.46, "maxLatitude": 13.14, "maxLongitude": 77.78},
  {"id": 2, "name": "Chennai", "minLatitude": 12.90, "minLongitude": 80.12, "maxLatitude": 13.23, "maxLongitude": 80.33},
  {"id": 3, "name": "Delhi", "minLatitude": 28.40, "minLongitude": 76.84, "maxLatitude": 28.88, "maxLongitude": 77.35},
  {"id": 4, "name": "Hyderabad", "minLatitude": 17.26, "minLongitude": 78.30, "maxLatitude": 17.56, "maxLongitude": 78.63},
  {"id": 5, "name": "Mumbai", "minLatitude": 18.89, "minLongitude": 72.77, "maxLatitude": 19.27, "maxLongitude": 72.99},
  {"id": 6, "name": "Pune", "minLatitude": 18.42, "minLongitude": 73.74, "maxLatitude": 18.63, "maxLongitude": 73.98}
]"""

    const val services = """[
  {"id": 1, "name": "Plumbing"},
  {"id": 2, "name": "Electrical"},
  {"id": 3, "name": "Painting"},
  {"id": 4, "name": "Cleaning"}
]"""

    /**
     * Ids run from 1 upward in alphabetical order of name.
     */
    const val professions = """[
  {"id": 1, "name": "Carpenter"},
  {"id": 2, "name": "Cleaner"},
  {"id": 3, "name": "Electrician"},
  {"id": 4, "name": "Painter"},
  {"id": 5, "name": "Plumber"}
]"""
}
