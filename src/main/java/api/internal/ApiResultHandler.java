/*
 * Final concrete BaseResultHandler subclass adding no members of its own.
 */
package api.internal;

public final class ApiResultHandler extends BaseResultHandler {
}
