package layout

/**
 * Whether a trigger (a dropdown's button, a form's submit) has opened what it controls.
 */
class TriggerState(var expanded: Boolean = false)
