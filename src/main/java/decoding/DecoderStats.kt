package decoding

// Counters a decoder reports with a format change.
class DecoderStats
