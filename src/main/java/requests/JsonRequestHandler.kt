package requests

import callbacks.ResultCallback

/** Handles the JSON response of one request; callback receives the outcome. */
class JsonRequestHandler(@JvmField val callback: ResultCallback<Any?>)
