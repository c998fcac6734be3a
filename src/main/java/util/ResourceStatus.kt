/*
 * Enum of three states, SUCCESS, LOADING or ERROR, for a resource's status.
 */
package util

enum class ResourceStatus { SUCCESS, LOADING, ERROR }
