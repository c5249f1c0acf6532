package media

// A player value passed to playback listeners.
class TrackFormat
