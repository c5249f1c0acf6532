package streamspec

/** Works out the stream specs of the use cases bound to a camera. */
interface SpecsCalculator
