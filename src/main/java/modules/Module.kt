package modules

// A module that components are built from.
class Module
